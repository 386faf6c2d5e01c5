/*
 * Plain data holder for a category's id and its two names.
 */
package model;

/**
 * A channel category with its English and Greek names.
 */
public final class Category {
    public String id;
    public String englishName;
    public String greekName;
}
