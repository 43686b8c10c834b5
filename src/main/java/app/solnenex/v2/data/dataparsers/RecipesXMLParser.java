package app.solnenex.v2.data.dataparsers;

import app.solnenex.v2.models.PostType;

/**
 * Reads one page of recipes, with their ingredients. A post outside any PostType element is a
 * RECIPE.
 */
public class RecipesXMLParser extends ArticlesXMLParser {

    public RecipesXMLParser() {
        super(PostType.RECIPE);
    }
}
