/*
 * Holds the values as mutable fields with getter and setter pairs. The two margins are set only
 * together, through setMargins. The sizes, position, widths, spacing and margins start at zero
 * until the banner sets them, and no setter checks its value against another.
 */
package config;

/**
 * What a banner indicator draws: how many pages, which one is current, colours, sizes, spacing and
 * margins. The banner fills it in; the indicator reads it when it measures and draws.
 */
public class IndicatorConfig {

    /**
     * Number of pages the indicator stands for.
     */
    private int indicatorSize;
    /**
     * Index of the current page; the setter accepts any value, including one at or beyond
     * indicatorSize.
     */
    private int currentPosition;
    /**
     * ARGB white with alpha 0x88 (136 of 255), so the other pages show semi-transparent.
     */
    private int normalColor = 0x88FFFFFF;
    /**
     * Opaque white for the current page.
     */
    private int selectedColor = 0xFFFFFFFF;
    /**
     * Width of a page's mark when it is not current, alongside selectedWidth for the current one;
     * both stay 0 until set.
     */
    private int normalWidth;
    private int selectedWidth;
    private int indicatorSpace;
    private int marginHorizontal;
    private int marginBottom;
    /**
     * true unless the banner sets it otherwise.
     */
    private boolean attachToBanner = true;

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public void setNormalWidth(int normalWidth) {
        this.normalWidth = normalWidth;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public void setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public void setIndicatorSpace(int indicatorSpace) {
        this.indicatorSpace = indicatorSpace;
    }

    public int getMarginHorizontal() {
        return marginHorizontal;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    /**
     * The only way to change either margin; both are replaced at once.
     */
    public void setMargins(int marginHorizontal, int marginBottom) {
        this.marginHorizontal = marginHorizontal;
        this.marginBottom = marginBottom;
    }

    public boolean isAttachToBanner() {
        return attachToBanner;
    }

    public void setAttachToBanner(boolean attachToBanner) {
        this.attachToBanner = attachToBanner;
    }
}
