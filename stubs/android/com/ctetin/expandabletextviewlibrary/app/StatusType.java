// Stand-in for ExpandableTextView's StatusType (com.ctetin:expandabletextviewlibrary).
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    /** "展开" (expand) was tapped. */
    STATUS_EXPAND,
    /** "收回" (collapse) was tapped. */
    STATUS_CONTRACT
}
