/*
 * RecyclerView item decoration that spaces and paints grid dividers. getItemOffsets reserves space
 * around each item, and onDraw fills strips in that space with one paint for horizontal lines and
 * one for vertical lines. Everything is configured through the Builder, which resolves colours
 * from resources and holds pixel sizes, optional left and right outer margins, and flags for a
 * header item and the last row. Row and column logic depends on getSpanCount, so the layout
 * manager must be a GridLayoutManager or a StaggeredGridLayoutManager.
 */
package com.quavoro.dxb.group.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.Px;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GroupMainDecoration extends RecyclerView.ItemDecoration {

    /**
     * The paints are created once in init, so their colours are fixed at construction; sizes and
     * flags are read from mBuilder each time they are used.
     */
    Paint mVerPaint, mHorPaint;//绘制paint
    Builder mBuilder;

    public GroupMainDecoration(Builder builder) {
        init(builder);
    }


    void init(Builder builder) {
        mBuilder = builder;
        //实例化画笔
        mVerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mVerPaint.setStyle(Paint.Style.FILL);//设置画笔样式为填充，该项为默认值，可以不设置
        mVerPaint.setColor(builder.verColor);//画笔颜色
        //横线画笔
        mHorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHorPaint.setStyle(Paint.Style.FILL);//设置画笔样式为填充，该项为默认值，可以不设置
        mHorPaint.setColor(builder.horColor);//画笔颜色
    }

    /**
     * 绘制横线
     *
     * @param canvas 实际绘制的区域
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            // Item view type 1 is treated as the header and gets no strips unless the header
            // divider is enabled.
            if (viewHolder.getItemViewType() == 1 && !mBuilder.isShowHeadDivider) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip above the child starts horSize above its top edge plus topMargin, spans
            // bottomMargin + horSize downward, and extends horSize past both side margins.
            int left = child.getLeft() - params.leftMargin - mBuilder.dividerHorSize;
            int right = child.getRight() + params.rightMargin + mBuilder.dividerHorSize;
            int top = child.getTop() + params.topMargin - mBuilder.dividerHorSize;
            int bottom = top + params.bottomMargin + mBuilder.dividerHorSize;
            canvas.drawRect(left, top, right, bottom, mHorPaint);

            left = child.getLeft() - params.leftMargin - mBuilder.dividerHorSize;
            right = child.getRight() + params.rightMargin + mBuilder.dividerHorSize;
            // The second strip starts at the child's bottom edge plus topMargin.
            top = child.getBottom() + params.topMargin;
            bottom = top + params.bottomMargin + mBuilder.dividerHorSize;

            // 非首行才绘制底部横线
            if (i / getSpanCount(parent) > 0) {
                // i counts laid-out children, not adapter positions: with a span of 3, on-screen
                // children 0 to 2 skip this strip and child 3 onward draw it.
                canvas.drawRect(left, top, right, bottom, mHorPaint);
            }
        }
    }

    /**
     * 绘制竖线
     *
     * @param canvas 实际绘制的区域
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            int adapterPosition = viewHolder.getAdapterPosition();
            if (mBuilder.isExistHeadView) {
                adapterPosition--;
            }

            // Skips the header and items whose position + 1 is a multiple of the span: with a span
            // of 3, positions 2, 5 and 8 get no right-hand strip. The header offset is subtracted
            // above.
            if (adapterPosition < 0 || ((adapterPosition + 1) % getSpanCount(parent)) == 0) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A strip verSize wide to the right of the child, running from above its top margin
            // down through its bottom margin plus horSize, so it meets the horizontal strip below.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin + mBuilder.dividerHorSize;
            int left = child.getRight() + params.rightMargin;
            int right = left + mBuilder.dividerVerSize;

            canvas.drawRect(left, top, right, bottom, mVerPaint);
        }
    }

    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Returns -1 for any other layout manager.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 是否是最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds the count down to whole rows: 7 items with a span of 3 give 6, so position 6
            // in the partial row counts as last.
            int fullRowCount = childCount - childCount % spanCount;
            if (pos >= fullRowCount)// 如果是最后一行，则不需要绘制底部
                return true;
            if(childCount % spanCount != 0 ){
                if (pos >= childCount - childCount % spanCount)
                    return true;
            }else {
                // Positions in the final span-sized block of the count also count as last:
                // 6 items with a span of 3 make positions 3 to 5 last.
                if (pos >= childCount - spanCount)
                    return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Vertical staggered grids treat only the trailing partial row as last. Horizontal
            // ones treat every item whose pos + 1 is a multiple of the span as last.
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else { // StaggeredGridLayoutManager且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the item views are drawn, so the strips sit behind them; vertical
        // strips are painted after horizontal ones.
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int mSpanCount = getSpanCount(parent);
        // The adapter count includes the header when one exists.
        int childCount = parent.getAdapter().getItemCount();
        int pos = parent.getChildAdapterPosition(view);
        // The header occupies adapter position 0, so subtracting one makes the header -1 and the
        // first real item 0.
        if (mBuilder.isExistHeadView) {
            pos--;
        }
        // The header gets only a bottom gap of horSize, and only when the header divider is
        // enabled.
        if (mBuilder.isShowHeadDivider && pos == -1) {
            outRect.set(0, 0, 0, mBuilder.dividerHorSize);
        }
        // Stops for the header, and for views getChildAdapterPosition reports as NO_POSITION (-1),
        // before any column arithmetic.
        if (pos < 0) {
            return;
        }
        int column = pos % mSpanCount;

        // Each item gets verSize on both sides and horSize on top; the bottom gap is horSize
        // unless the next check clears it.
        int left = mBuilder.dividerVerSize;
        int right = mBuilder.dividerVerSize;
        int bottom = mBuilder.dividerHorSize;

        // 如果是最后一行，则不需要绘制底部
        if (isLastRaw(parent, pos, mSpanCount, childCount) && !mBuilder.isShowLastDivider) {
            bottom = 0;
        }
        outRect.set(left, mBuilder.dividerHorSize, right, bottom);
        marginOffsets(outRect, mSpanCount, pos);
    }

    /**
     * 边界处理
     */
    private void marginOffsets(Rect outRect, int mSpanCount, int pos) {

        // With no outer margins, the offsets stay as set.
        if (mBuilder.marginRight == 0 && mBuilder.marginLeft == 0) {
            return;
        }
        // Spreads the outer margins evenly over the columns. With a span of 3 and 30px margins
        // each side, childOffset is 20; column 0 gets left +30 and right -10, column 1 gets +10
        // and +10, and column 2 gets -10 and +30. Every item loses 20px in total, so the columns
        // keep equal widths.
        int childOffset = (mBuilder.marginLeft + mBuilder.marginRight) / mSpanCount;

        int column = pos % mSpanCount;
        outRect.left = outRect.left + (mBuilder.marginLeft - column * childOffset);
        outRect.right = outRect.right + (column + 1) * childOffset - mBuilder.marginLeft;
    }

    /**
     * 自定义属性控制
     */
    public static class Builder {

        /**
         * Package-private so the decoration reads them directly; colours and sizes default to 0,
         * and every flag defaults to false.
         */
        int horColor;
        int verColor;
        int dividerHorSize;
        int dividerVerSize;
        int marginLeft;
        int marginRight;
        boolean isShowLastDivider = false;
        boolean isExistHeadView = false;
        boolean isShowHeadDivider = false;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 色值
         *
         * @param mainColor
         */
        public Builder color(@ColorRes int mainColor) {
            // Resolves the colour resource through the stored context at the moment this method is
            // called.
            this.horColor = context.getResources().getColor(mainColor);
            this.verColor = context.getResources().getColor(mainColor);
            return this;
        }

        public Builder horColor(@ColorRes int horColor) {
            this.horColor = context.getResources().getColor(horColor);
            return this;
        }

        public Builder verColor(@ColorRes int verColor) {
            this.verColor = context.getResources().getColor(verColor);
            return this;
        }

        /**
         * 尺寸
         *
         * @param mainSize
         */
        public Builder size(@Px int mainSize) {
            this.dividerHorSize = mainSize;
            this.dividerVerSize = mainSize;
            return this;
        }

        public Builder horSize(@Px int horSize) {
            this.dividerHorSize = horSize;
            return this;
        }

        public Builder verSize(@Px int verSize) {
            this.dividerVerSize = verSize;
            return this;
        }

        /**
         * 左右边距
         *
         * @param marginLeft
         * @param marginRight
         */
        public Builder margin(@Px int marginLeft, @Px int marginRight) {
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
            return this;
        }

        /**
         * 是否显示末尾分割线
         *
         * @param isShowLastDivider
         */
        public Builder showLastDivider(boolean isShowLastDivider) {
            this.isShowLastDivider = isShowLastDivider;
            return this;
        }

        /**
         * 是否显示头分割线
         *
         * @param isShowHeadDivider
         */
        public Builder showHeadDivider(boolean isShowHeadDivider) {
            this.isShowHeadDivider = isShowHeadDivider;
            return this;
        }

        /**
         * 是否有头
         *
         * @param isHead
         */
        public Builder isExistHead(boolean isHead) {
            this.isExistHeadView = isHead;
            return this;
        }

        /**
         * Hands this Builder to the decoration, which keeps reading its sizes and flags after
         * construction.
         */
        public GroupMainDecoration build() {
            return new GroupMainDecoration(this);
        }
    }
}
