// Stand-in for XPopup (com.lxj.xpopup): how a popup enters.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
