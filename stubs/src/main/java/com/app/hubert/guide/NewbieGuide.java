// Stand-in for NewbieGuide (com.app.hubert.guide): builds a guide and shows it at most showCounts times per label.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.GuideLayout;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private int showCounts = 1;
        private boolean alwaysShow;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowCounts(int counts) {
            showCounts = counts;
            return this;
        }

        public Builder alwaysShow(boolean always) {
            alwaysShow = always;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (label == null || label.isEmpty()) throw new IllegalArgumentException("the guide needs a label");
            Activity activity = fragment.getActivity();
            if (activity == null || activity.isFinishing() || pages.isEmpty()) return;
            SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            int shown = sp.getInt(label, 0);
            if (!alwaysShow && shown >= showCounts) return;
            sp.edit().putInt(label, shown + 1).apply();
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(new GuideLayout(activity, pages),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
