/*
 * Gives Page_5's scan sequence the figure images instead by swapping its three parallel image
 * arrays. Index i of each array belongs to the same set, a through e.
 */
package com.telmevel;

/**
 * The figure scanner: Page_5's sequence on the figure image sets.
 */
public class Page_6 extends Page_5 {

    {
        // An instance initializer runs after Page_5's constructor, so these arrays replace any set
        // during Page_5's construction before a lifecycle callback reads them.
        firstSet = new int[]{R.drawable.scan_figure_set_a_1, R.drawable.scan_figure_set_b_1, R.drawable.scan_figure_set_c_1, R.drawable.scan_figure_set_d_1, R.drawable.scan_figure_set_e_1};
        secondSet = new int[]{R.drawable.scan_figure_set_a_2, R.drawable.scan_figure_set_b_2, R.drawable.scan_figure_set_c_2, R.drawable.scan_figure_set_d_2, R.drawable.scan_figure_set_e_2};
        thirdSet = new int[]{R.drawable.scan_figure_set_a_3, R.drawable.scan_figure_set_b_3, R.drawable.scan_figure_set_c_3, R.drawable.scan_figure_set_d_3, R.drawable.scan_figure_set_e_3};
    }
}
