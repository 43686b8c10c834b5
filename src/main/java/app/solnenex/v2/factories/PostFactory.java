package app.solnenex.v2.factories;

import app.solnenex.v2.models.Article;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.Recipe;
import app.solnenex.v2.models.common.AbstractModel;

/**
 * Makes a new, empty post of the given type: a Recipe for RECIPE, an Article for the rest.
 */
public class PostFactory {

    public AbstractModel getPost(PostType type) {
        AbstractModel post = type == PostType.RECIPE ? new Recipe() : new Article();
        post.setType(type);
        return post;
    }
}
