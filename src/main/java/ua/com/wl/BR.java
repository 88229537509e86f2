/*
 * Holds the integer ids for the bindable variable names used by data binding, with id 0 (_all)
 * standing for all variables. InnerBrLookup in DataBinderMapperImpl maps each id back to its name.
 */
package ua.com.wl;

/**
 * Ids of the bindable variables.
 */
public class BR {
    /**
     * The ids run from 0 to 24 without gaps, matching the 25 entries of InnerBrLookup. A new
     * variable needs an entry in both places, with the same name.
     */
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int barcodeFormat = 2;

    public static final int dateTime = 3;

    public static final int fragment = 4;

    public static final int holder = 5;

    public static final int is12HourFormat = 6;

    public static final int isActive = 7;

    public static final int isBookingAllowed = 8;

    public static final int isCharityAllowed = 9;

    public static final int item = 10;

    public static final int message = 11;

    public static final int onActionListener = 12;

    public static final int onRetryListener = 13;

    public static final int pagingUiState = 14;

    public static final int preOrderNumber = 15;

    public static final int qrCode = 16;

    public static final int showInfoBlock = 17;

    public static final int subTitle = 18;

    public static final int title = 19;

    public static final int uiState = 20;

    public static final int useProhibitedLocale = 21;

    public static final int useWhiteSpaceFilter = 22;

    public static final int viewModel = 23;

    public static final int visibility = 24;
}
