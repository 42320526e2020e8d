/*
 * Wraps the mine-page menu entry type; the outer class has no state and only scopes Menu, whose
 * fields are all filled through setters after the no-argument constructor.
 */
package com.zy.gamapp.model;

import java.io.Serializable;

/**
 * Entries of the mine page menu.
 */
public class MineMenu implements Serializable {

    /**
     * Static, so a Menu can be created and serialized without any MineMenu instance.
     */
    public static class Menu implements Serializable {
        private String name;
        private int iconId;
        private String tag;
        private boolean showDot;
        /**
         * Hex colour string used when setTextColor is never called; showDot likewise starts false.
         */
        private String textColor = "#333333";

        public Menu() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isShowDot() {
            return showDot;
        }

        public void setShowDot(boolean showDot) {
            this.showDot = showDot;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
