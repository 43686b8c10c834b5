/*
 * Builds the post screen from the serialized AbstractModel in the starting intent, filling each
 * view from one getter of the post, and closes when the action bar's home button is pressed.
 */
package app.solnenex.v2.app.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.solnenex.v2.app.common.BaseFragmentActivity;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.common.AbstractModel;
import app.solnenex.v2.tools.AppMetrics;

import com.actionbarsherlock.view.MenuItem;
import com.selnozo.shutterbug.FetchableImageView;

import gr.solnenex.R;

/**
 * Shows the post passed under SELECTED_ITEM: title, image, ingredients for a recipe, and the body
 * as HTML.
 */
public class PostViewActivity extends BaseFragmentActivity {

    public static final String SELECTED_ITEM = "selectedItem";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_view);
        // The extra must be present, since post is dereferenced on the next line. MainActivityTest
        // shows a row click supplying it.
        AbstractModel post = (AbstractModel) getIntent().getSerializableExtra(SELECTED_ITEM);
        AppMetrics.getInstance(this).trackPageView("Post " + post.getTitle());
        ((TextView) findViewById(R.id.post_title)).setText(post.getTitle());
        ((FetchableImageView) findViewById(R.id.post_image)).setImage(post.getImg());
        TextView ingredients = (TextView) findViewById(R.id.post_ingredients);
        // Ingredients appear only for a RECIPE that has them. Any other post hides the view with
        // GONE, so it takes no space in the layout.
        if (post.getType() == PostType.RECIPE && post.getIngredients() != null) {
            // Ingredients are HTML. For example "1 chicken<br/>2 lemons<br/>olive oil" renders as
            // three lines.
            ingredients.setText(Html.fromHtml(post.getIngredients()));
        } else {
            ingredients.setVisibility(View.GONE);
        }
        // With a null body the body view keeps the text from the layout.
        if (post.getBody() != null) {
            ((TextView) findViewById(R.id.post_body)).setText(Html.fromHtml(post.getBody()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true marks the home press as handled, so it is not passed on to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
