/*
 * Base activity that sets up the action bar and, as layouts inflate, swaps plain TextView,
 * EditText and Button tags for new instances that use a light typeface. Both onCreateView
 * overloads, the older one and the parent-aware one available from Honeycomb on, pass the
 * framework's result to setCustomTypeFaceIfNeeded, which returns either its own widget or that
 * original view. The typefaces are loaded in onCreate, so they must exist before any layout is
 * inflated afterwards.
 */
package app.solnenex.v2.app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import gr.solnenex.R;

public class BaseFragmentActivity extends SherlockFragmentActivity {

    public static enum ASYNC_TASK_STATUS { OK, ERROR };

    private static final String FONT_LOG_CAT_TAG = "FONT";
    private static final boolean ENABLE_FONT_LOGGING = false;

    private Typeface openSansTypeface;
    private Typeface openSansTypefaceBold;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        _initActionBar();
        super.onCreate(savedInstanceState);

        openSansTypeface = Typeface.createFromAsset(getAssets(),"fonts/Helvetica_45_Light.ttf");
        openSansTypefaceBold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Semibold.ttf");
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v = super.onCreateView(name, context, attrs);
        return setCustomTypeFaceIfNeeded(name, attrs, v);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs){
        View v = super.onCreateView(parent, name, context, attrs);
        return setCustomTypeFaceIfNeeded(name, attrs, v);
    }

    /**
     * Matching is on the exact tag name, so only unqualified TextView, EditText and Button tags
     * are replaced. The new widget is built from the same attributes, and the view the framework
     * created is dropped. Any other tag returns v unchanged, which may be null.
     */
    protected View setCustomTypeFaceIfNeeded(String tagName, AttributeSet attrs, View v) {
        View newView = null;
        if ("TextView".equals(tagName)) {
            newView = new TextView(this, attrs);
            ((TextView)newView).setTypeface(openSansTypeface);
        }
        if ("EditText".equals(tagName)) {
            newView = new EditText(this, attrs);
            ((EditText)newView).setTypeface(openSansTypeface);
        }
        if("Button".equals(tagName)){
            newView = new Button(this, attrs);
            ((Button)newView).setTypeface(openSansTypeface);
        }
        return newView != null ? newView : v;
    }

    /**
     * Hides the title, shows the logo drawable, and enables the home button as an up affordance.
     */
    public void _initActionBar(){
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setIcon(getResources().getDrawable(R.drawable.logo2));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


}
