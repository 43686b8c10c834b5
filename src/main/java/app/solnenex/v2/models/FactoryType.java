/*
 * Kinds of factory; POST is the only constant declared.
 */
package app.solnenex.v2.models;

public enum FactoryType {
    POST
}
