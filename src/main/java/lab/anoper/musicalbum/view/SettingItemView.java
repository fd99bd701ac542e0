/*
 * A TextView subtype with only the two-argument constructor that layout inflation calls; it adds
 * no behaviour.
 */
package lab.anoper.musicalbum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 设置列表中的一项, 显示布局里给的文字
 */
public class SettingItemView extends TextView {

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
