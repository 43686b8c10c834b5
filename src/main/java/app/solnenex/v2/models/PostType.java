/*
 * Post kinds; Article.parse compares its type string with these names.
 */
package app.solnenex.v2.models;

public enum PostType {
    ARTICLE,
    RECIPE,
    SIGNS,
    SAVOIR_VIVRE,
    DINAS
}
