/*
 * Title bar made of five child views: a left icon and left text, a center text, and a right icon
 * and right text, inflated from the layout named by getLayoutResName. Every constructor ends in
 * init, whose body 1860 inflates the layout into the bar, finds the five children by id name and
 * makes the bar their click listener. The setters change one child's visibility, text or drawable
 * and return the bar for chaining. onClick sends left-side taps to the bound listener or activity
 * and right-side taps to the listener. The public methods pack their arguments, with a numeric id
 * last, for JniLib1621566022, and the static block registers a lambda under each id.
 */
package cn.mibetia.supersdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mibetia.supersdk.util.ResourceUtils;

import com.bangcle.andJni.JniLib1621566022;

public class LightTitleBar extends LinearLayout implements View.OnClickListener {
    /**
     * Set together with activity by bind, and both may stay null; onClick uses activity only when
     * no listener is bound.
     */
    private LightTitleBarListener listener;
    /**
     * Null until init has run inside the constructor; after that, each of the five fields holds
     * the child found by its id name.
     */
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftText;
    private TextView rightText;
    private TextView centerText;
    private Activity activity;

    public LightTitleBar(Context context) {
        this(context, null);
    }

    public LightTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here with defStyle 0, the first with null attrs.
     */
    public LightTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Running init from the constructor means the children exist before any setter can be
        // called. It also calls the overridable getLayoutResName before a subclass constructor has
        // run, so an override must not depend on the subclass's own fields.
        init();
    }

    private void init() {
        JniLib1621566022.cV(new Object[]{this, Integer.valueOf(1860)});
    }

    static {
        // Bodies 1840 to 1844 each tie one setter to one child. Hiding uses GONE, so the hidden
        // child gives up its space in the layout.
        JniLib1621566022.register(1840, a -> ((LightTitleBar) a[0]).show(((LightTitleBar) a[0]).leftIcon, (Boolean) a[1]));
        JniLib1621566022.register(1841, a -> ((LightTitleBar) a[0]).show(((LightTitleBar) a[0]).rightIcon, (Boolean) a[1]));
        JniLib1621566022.register(1842, a -> ((LightTitleBar) a[0]).show(((LightTitleBar) a[0]).centerText, (Boolean) a[1]));
        JniLib1621566022.register(1843, a -> ((LightTitleBar) a[0]).show(((LightTitleBar) a[0]).leftText, (Boolean) a[1]));
        JniLib1621566022.register(1844, a -> ((LightTitleBar) a[0]).show(((LightTitleBar) a[0]).rightText, (Boolean) a[1]));
        // setBackShown always puts the super_ic_back drawable on the left icon first, even when
        // hiding it, so setBackShown(false) also replaces any icon set earlier with setLeftIcon.
        JniLib1621566022.register(1845, a -> {
            LightTitleBar bar = (LightTitleBar) a[0];
            bar.setLeftIcon("super_ic_back");
            return bar.show(bar.leftIcon, (Boolean) a[1]);
        });
        JniLib1621566022.register(1846, a -> {
            LightTitleBar bar = (LightTitleBar) a[0];
            // Calling bind again replaces both values, including with null.
            bar.activity = (Activity) a[1];
            bar.listener = (LightTitleBarListener) a[2];
            return null;
        });
        // A null text shows as empty; returning the bar lets the text setters chain.
        JniLib1621566022.register(1847, a -> {
            ((LightTitleBar) a[0]).leftText.setText((String) a[1]);
            return a[0];
        });
        JniLib1621566022.register(1848, a -> {
            ((LightTitleBar) a[0]).centerText.setText((String) a[1]);
            return a[0];
        });
        JniLib1621566022.register(1849, a -> {
            ((LightTitleBar) a[0]).rightText.setText((String) a[1]);
            return a[0];
        });
        // The drawable is looked up by resource name through ResourceUtils on each call.
        JniLib1621566022.register(1850, a -> {
            LightTitleBar bar = (LightTitleBar) a[0];
            bar.leftIcon.setImageResource(ResourceUtils.getDrawable(bar.getContext(), (String) a[1]));
            return bar;
        });
        JniLib1621566022.register(1851, a -> {
            LightTitleBar bar = (LightTitleBar) a[0];
            bar.rightIcon.setImageResource(ResourceUtils.getDrawable(bar.getContext(), (String) a[1]));
            return bar;
        });
        // requestLayout lets the bar measure again after its content changed, and invalidate
        // redraws it.
        JniLib1621566022.register(1852, a -> {
            ((LightTitleBar) a[0]).requestLayout();
            ((LightTitleBar) a[0]).invalidate();
            return a[0];
        });
        // The getters hand out the same child views that init found, so changes made through them
        // show on the bar directly.
        JniLib1621566022.register(1853, a -> ((LightTitleBar) a[0]).centerText);
        // A subclass that overrides getLayoutResName must supply a layout with all five ids, since
        // body 1860 sets a click listener on each found child without a null check.
        JniLib1621566022.register(1854, a -> "super_light_title_bar");
        JniLib1621566022.register(1855, a -> ((LightTitleBar) a[0]).leftIcon);
        JniLib1621566022.register(1856, a -> ((LightTitleBar) a[0]).leftText);
        JniLib1621566022.register(1857, a -> ((LightTitleBar) a[0]).rightIcon);
        JniLib1621566022.register(1858, a -> ((LightTitleBar) a[0]).rightText);
        // Children are matched by identity. A tap on the left icon or left text calls onLeftClick
        // when a listener is bound, and otherwise finishes the bound activity; for example, after
        // bind(activity, null), tapping the left text closes that activity. Right-side taps do
        // nothing without a listener, and a tap on the center text does nothing at all.
        JniLib1621566022.register(1859, a -> {
            LightTitleBar bar = (LightTitleBar) a[0];
            if (a[1] == bar.leftIcon || a[1] == bar.leftText) {
                if (bar.listener != null) {
                    bar.listener.onLeftClick();
                } else if (bar.activity != null) {
                    bar.activity.finish();
                }
            } else if ((a[1] == bar.rightIcon || a[1] == bar.rightText) && bar.listener != null) {
                bar.listener.onRightClick();
            }
            return null;
        });
        JniLib1621566022.register(1860, a -> {
            LightTitleBar bar = (LightTitleBar) a[0];
            Context context = bar.getContext();
            // attachToRoot true adds the layout's views as children of the bar itself, which is
            // why the findViewById calls below on the bar find them.
            LayoutInflater.from(context).inflate(ResourceUtils.getLayout(context, bar.getLayoutResName()), bar, true);
            bar.leftIcon = bar.findViewById(ResourceUtils.getId(context, "super_title_left_icon"));
            bar.leftText = bar.findViewById(ResourceUtils.getId(context, "super_title_left_text"));
            bar.centerText = bar.findViewById(ResourceUtils.getId(context, "super_title_center"));
            bar.rightIcon = bar.findViewById(ResourceUtils.getId(context, "super_title_right_icon"));
            bar.rightText = bar.findViewById(ResourceUtils.getId(context, "super_title_right_text"));
            for (View part : new View[] {bar.leftIcon, bar.leftText, bar.centerText, bar.rightIcon, bar.rightText}) {
                part.setOnClickListener(bar);
            }
            return null;
        });
    }

    /**
     * Shared by the visibility setters; it returns the bar so that they can return it in turn.
     */
    private LightTitleBar show(View part, boolean shown) {
        part.setVisibility(shown ? VISIBLE : GONE);
        return this;
    }

    public LightTitleBar setLeftIconShown(boolean shown) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[] {this, Boolean.valueOf(shown), Integer.valueOf(1840)});
    }

    public LightTitleBar setRightIconShown(boolean shown) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[] {this, Boolean.valueOf(shown), Integer.valueOf(1841)});
    }

    public LightTitleBar setCenterShown(boolean shown) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[] {this, Boolean.valueOf(shown), Integer.valueOf(1842)});
    }

    public LightTitleBar setLeftTextShown(boolean shown) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, Boolean.valueOf(shown), Integer.valueOf(1843)});
    }

    public LightTitleBar setRightTextShown(boolean shown) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, Boolean.valueOf(shown), Integer.valueOf(1844)});
    }

    public LightTitleBar setBackShown(boolean shown) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, Boolean.valueOf(shown), Integer.valueOf(1845)});
    }

    public void bind(Activity activity, LightTitleBarListener listener) {
        JniLib1621566022.cV(new Object[] {this, activity, listener, Integer.valueOf(1846)});
    }

    public LightTitleBar setLeftText(String text) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, text, Integer.valueOf(1847)});
    }

    public LightTitleBar setCenterText(String text) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, text, Integer.valueOf(1848)});
    }

    public LightTitleBar setRightText(String text) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, text, Integer.valueOf(1849)});
    }

    public LightTitleBar setLeftIcon(String iconName) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, iconName, Integer.valueOf(1850)});
    }

    public LightTitleBar setRightIcon(String iconName) {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, iconName, Integer.valueOf(1851)});
    }

    public LightTitleBar refresh() {
        return (LightTitleBar) JniLib1621566022.cL(new Object[]{this, Integer.valueOf(1852)});
    }

    @Override
    public void onClick(View view) {
        JniLib1621566022.cV(new Object[]{this, view, Integer.valueOf(1859)});
    }

    public TextView getCenterTv() {
        return (TextView) JniLib1621566022.cL(new Object[] {this, Integer.valueOf(1853)});
    }

    protected String getLayoutResName() {
        return (String) JniLib1621566022.cL(new Object[] {this, Integer.valueOf(1854)});
    }

    public ImageView getLeftIv() {
        return (ImageView) JniLib1621566022.cL(new Object[] {this, Integer.valueOf(1855)});
    }

    public TextView getLeftTv() {
        return (TextView) JniLib1621566022.cL(new Object[] {this, Integer.valueOf(1856)});
    }

    public ImageView getRightIv() {
        return (ImageView) JniLib1621566022.cL(new Object[] {this, Integer.valueOf(1857)});
    }

    public TextView getRightTv() {
        return (TextView) JniLib1621566022.cL(new Object[] {this, Integer.valueOf(1858)});
    }

    /**
     * Receives taps on the left and right children. A bound onLeftClick replaces the default
     * finishing of the bound activity.
     */
    public interface LightTitleBarListener {
        void onLeftClick();
        void onRightClick();
    }
}
