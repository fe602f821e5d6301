/*
 * Holds a named interest category and its items. Each FavoriteItem's selected flag is the only
 * state that can change, so a picker can mark choices in place and read them back later.
 */
package com.welribex.tbxq.model;

import java.util.List;

/**
 * 兴趣爱好分类
 */
public class Favorite {
    private String interestTypeName;
    private List<FavoriteItem> list;

    public String getInterestTypeName() {
        return interestTypeName;
    }

    public List<FavoriteItem> getList() {
        return list;
    }

    public static class FavoriteItem {
        private String interestId;
        private String interestName;
        /**
         * false until setSelected is called.
         */
        private boolean selected;

        public String getInterestId() {
            return interestId;
        }

        public String getInterestName() {
            return interestName;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
