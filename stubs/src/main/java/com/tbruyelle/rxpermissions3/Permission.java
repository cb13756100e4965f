// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions3): one permission's name and whether it was granted.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override public String toString() {
        return name + (granted ? " granted" : " denied");
    }
}
