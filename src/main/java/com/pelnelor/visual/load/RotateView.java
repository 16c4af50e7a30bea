/*
 * Image view that spins about its own centre while running, clockwise by default or anticlockwise
 * when the roateWay attribute is ANTICLOCKWISE. runAction builds the animation on first use and
 * starts it, and stopAction clears it. The isActionRun flag keeps repeated runAction calls from
 * restarting the spin.
 */
package com.pelnelor.visual.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.pelnelor.visual.R;

public class RotateView extends ImageView implements AnimateViewInterface{
    private final int CLOCKWISE = 0;//顺时针
    private final int ANTICLOCKWISE = 1;//逆时针
    private int rotateWay = CLOCKWISE;
    private boolean isActionRun = false;
    private RotateAnimation rotateAnimation = null;
    public RotateView(Context context) {
        this(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        if(attrs!=null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateViewAttr);
            // Any value other than ANTICLOCKWISE (1) leaves the rotation clockwise.
            rotateWay = typedArray.getInt(R.styleable.RotateViewAttr_roateWay, CLOCKWISE);
            typedArray.recycle();
        }
    }

    /**
     * One full turn, from 0 to plus or minus 360 degrees, every 1200 ms at constant speed,
     * repeating without end and pivoting on the view's centre (0.5 of its width and height).
     */
    private void initAnimation(){
        if(rotateWay == ANTICLOCKWISE) {
            rotateAnimation = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }else{
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1200);
    }

    @Override
    public void runAction(){
        if(rotateAnimation == null){
            initAnimation();
        }
        if(isActionRun){
            return;
        }
        // After stopAction, the same animation object is started again here.
        isActionRun = true;
        startAnimation(rotateAnimation);
    }
    @Override
    public void stopAction(){
        isActionRun = false;
        clearAnimation();
    }
}
