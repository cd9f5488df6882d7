/*
 * Draws a pie wheel from a list of items and spins it to a requested item. setData stores the
 * items and builds a matching icon list. onDraw paints each item's arc, label and icon in list
 * order. A spin animates the view's own rotation and then hands the requested index to the
 * listener. That index is never read back from the rotation, so onDraw's layout and targetAngle
 * must agree.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.spinner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelViewData.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A lucky wheel with one coloured pie segment per item. Segment i covers [i*360/n, (i+1)*360/n)
 * degrees, measured clockwise from the top, where the pointer sits. Spinning rotates the whole
 * view and stops with the centre of the chosen segment under the pointer.
 */
public class WheelView extends View {

    private static final long SPIN_DURATION = 3500;

    private List<WheelItem> data = new ArrayList<>();
    /**
     * Filled only by setData, with one entry per item in the same order and null where an item has
     * no icon. onDraw reads it by the data index, so its length must match data.
     */
    private List<Drawable> icons = new ArrayList<>();
    /**
     * Extra full turns, added to the end angle as round*360. A value of 0 gives a spin shorter
     * than one turn.
     */
    private int round = 5;
    private LuckyRoundItemSelectedListener listener;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<WheelItem> data) {
        this.data = data;
        icons = new ArrayList<>();
        for (WheelItem item : data) {
            icons.add(item.icon != 0 ? ContextCompat.getDrawable(getContext(), item.icon) : null);
        }
        invalidate();
    }

    /**
     * Number of full turns made before the wheel stops.
     */
    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Spins the wheel so that item index (1-based) ends under the top pointer, then reports that
     * same index to the listener on the main thread.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        // The current angle is reduced below one turn, which shows the same picture. Without this,
        // a second spin would start at the last end angle, such as 2025, and could run backwards
        // toward the new end.
        float from = getRotation() % 360;
        // With 4 items, round 5 and index 2, targetAngle gives 225, so the end angle is 5*360 +
        // 225 = 2025.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, from, round * 360 + targetAngle(index, data.size()));
        animator.setDuration(SPIN_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    /**
     * Clockwise rotation in [0, 360) that brings the centre of segment index-1 to the top.
     */
    static float targetAngle(int index, int count) {
        float sweep = 360f / count;
        // Segment index-1 has its centre (index-1)*sweep + sweep/2 clockwise from the top. Turning
        // the view clockwise by 360 minus that brings the centre to the top. With 4 items, index 1
        // gives 315 and index 4 gives 45.
        return 360f - ((index - 1) * sweep + sweep / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = data.size();
        // An empty list draws nothing and keeps n = 0 out of the sweep division.
        if (n == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float sweep = 360f / n;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(radius / 8);
        int iconSize = (int) (radius / 5);
        for (int i = 0; i < n; i++) {
            WheelItem item = data.get(i);
            arcPaint.setColor(item.color);
            // drawArc counts from 3 o'clock, so -90 is the top.
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, arcPaint);

            // Turn the canvas so the segment's centre line points up, then draw along it.
            canvas.save();
            // A positive canvas rotation is clockwise, so the segment's centre line now points
            // straight up from the centre.
            canvas.rotate(i * sweep + sweep / 2, cx, cy);
            if (item.text != null) {
                canvas.drawText(item.text, cx, cy - radius * 0.75f, textPaint);
            }
            Drawable icon = icons.get(i);
            if (icon != null) {
                int top = (int) (cy - radius * 0.6f);
                icon.setBounds((int) cx - iconSize / 2, top, (int) cx + iconSize / 2, top + iconSize);
                icon.draw(canvas);
            }
            // Undoes this segment's rotation. Without it, the rotations would add up across
            // segments.
            canvas.restore();
        }
    }

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }
}
