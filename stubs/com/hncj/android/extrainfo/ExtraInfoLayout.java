// Stand-in for the maker's filing-info view (com.hncj.android.extrainfo.ExtraInfoLayout): lists the
// filing entries (such as the ICP number) given to it, one line each, and reports a tap on one.
package com.hncj.android.extrainfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExtraInfoLayout extends LinearLayout {

    /** One filing entry: the text shown and the page it links to. */
    public static final class ExtraInfo {
        public final String text;
        public final String link;

        public ExtraInfo(String text, String link) {
            this.text = text;
            this.link = link;
        }
    }

    public ExtraInfoLayout(Context context) {
        this(context, null);
    }

    public ExtraInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows these entries in place of any shown before; a tap on one hands it to onClick. */
    public void setExtraInfos(List<ExtraInfo> infos, Function1<? super ExtraInfo, Unit> onClick) {
        removeAllViews();
        for (ExtraInfo info : infos) {
            TextView line = new TextView(getContext());
            line.setText(info.text);
            line.setGravity(Gravity.CENTER);
            line.setOnClickListener(v -> onClick.invoke(info));
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
