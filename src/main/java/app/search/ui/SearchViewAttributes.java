package app.search.ui;

/**
 * Keep the ids sorted ascending, since a styled-attribute read returns values by array position.
 */
public abstract class SearchViewAttributes {

    // Styleable attribute ids read by the search view.
    public static final int[] attrs = {
            16842904, 16843088, 16843296, 2130968656, 2130968657, 2130968992, 2130969188,
            2130969206, 2130969207, 2130969619, 2130969620, 2130969621, 2130969626, 2130969648, 2130969918, 2130969936,
            2130969937
    };
}
