/*
 * An ad view fixed at 57 by 57dp, converted to pixels, whose request is the single-banner kind.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 57x57dpのアイコン広告を表示するためのクラスです。
 */
final class IconView extends AdView {

    IconView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(dpToPx(AdContext.ICON_WIDTH), dpToPx(AdContext.ICON_HEIGHT)));
    }
}
