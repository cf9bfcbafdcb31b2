/*
 * A banner ad view that fills its parent's width and stands 50dp high, converted to pixels for the
 * screen density.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.view.ViewGroup;

/**
 * バナー形式の広告を表示するためのクラスです。
 */
final class BannerAdView extends AdView {

    BannerAdView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(AdContext.BANNER_HEIGHT)));
    }
}
