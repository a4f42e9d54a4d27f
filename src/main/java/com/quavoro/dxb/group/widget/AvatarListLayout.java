/*
 * Horizontal strip of up to three overlapping, bordered avatar images. Three GlideImageView
 * children are built once in init inside a RelativeLayout, each placed so that neighbours overlap
 * by 30 percent of their width. Callers either fill them from drawable resource ids or receive the
 * list and load the images themselves. Both paths first hide all three views, so only the images a
 * caller sets again become visible.
 */
package com.quavoro.dxb.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ScreenUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class AvatarListLayout extends HorizontalScrollView {
    /**
     * Each image is a 40dp square; there are always three, and each overlaps its neighbour by 0.3
     * of its width.
     */
    private int imageSize = Math.round(ScreenUtils.dp2px(40));
    private int imageMaxCount = 3;
    private float imageOffset = 0.3f;

    private Context context;
    private List<GlideImageView> imageViewList;

    public AvatarListLayout(Context context) {
        this(context, null);
    }

    public AvatarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        RelativeLayout parentLayout = new RelativeLayout(context);
        // Horizontal step between image left edges: the width minus the overlapped part, e.g.
        // 120px gives 120 - 36 = 84.
        int offsetSize = imageSize - (int) (imageSize * imageOffset);
        GlideImageView imageView;

        imageViewList = new ArrayList<>(imageMaxCount);

        for (int i = 0; i < imageMaxCount; i++) {
            imageView = new GlideImageView(context);
            imageView.setId(imageView.hashCode() + i);
            imageView.setBorderColor(R.color.color_white);
            imageView.setBorderWidth(Math.round(ScreenUtils.dp2px(1)));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Index 0 sits farthest right. With a step of 84 the margins are 168, 84 and 0, so
            // index 2 is at the left edge. Later-added children draw over earlier ones, so each
            // image covers the left part of the one to its right.
            params.setMargins((imageMaxCount - i - 1) * offsetSize, 0, 0, 0);
            parentLayout.addView(imageView, params);
            imageViewList.add(imageView);
        }
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLayout.setLayoutParams(parentParams);
        addView(parentLayout);
    }

    /**
     * The listener must be non-null. It receives all three views already hidden and decides which
     * to fill and show.
     */
    public void setAvatarListListener(ShowAvatarListener listener) {
        hideAllImageView();
        listener.showImageView(imageViewList);
    }

    private void hideAllImageView() {
        for (GlideImageView imageView : imageViewList) {
            imageView.setVisibility(GONE);
        }
    }

    /**
     * Fills the views from index 2 (leftmost) toward index 0. Two ids put the first at index 2 and
     * the second at index 1, and index 0 stays hidden; ids after the third are ignored by the
     * break. A null list returns without hiding anything; an empty list hides all three.
     */
    public void setAvatarListListener(List<Integer> resListId) {
        if (resListId == null) {
            return;
        }
        hideAllImageView();
        int maxSize = imageMaxCount - 1;
        for (int id : resListId) {
            imageViewList.get(maxSize).setImageResource(id);
            imageViewList.get(maxSize).setVisibility(VISIBLE);
            if (maxSize == 0) {
                break;
            }
            maxSize--;
        }
    }

    public interface ShowAvatarListener {
        void showImageView(List<GlideImageView> imageViewList);
    }
}
