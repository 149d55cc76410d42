/*
 * A button with a rounded, outlined background that switches between two fill colors while it is
 * touched and turns light gray when disabled. The constructor reads the corner radius, fill colors
 * and stroke color from XML attributes and builds both backgrounds. A touch listener swaps them on
 * press and release, and setEnabled chooses between the unpressed background and gray.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import demo.xm.com.libxmfunsdk.R;

/**
 * 根据触摸事件改变背景颜色，并具有圆角效果
 * */
public class BtnColorBK extends AppCompatButton {

    /**
     * Index 0 is the unpressed background and index 1 the pressed one; both the touch listener and
     * setEnabled read them.
     */
    private GradientDrawable gradientDrawables[] = new GradientDrawable[2];

    public BtnColorBK(Context context) {
        this(context, null);
    }

    public BtnColorBK(Context context,AttributeSet attrs){
        super(context,attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BtnColorBK);
        //获取自定义属性和默认值
        float corners = typedArray.getDimension(R.styleable.BtnColorBK_corners,5);
        int[] colors = new int[2];
        colors[0] = typedArray.getInteger(R.styleable.BtnColorBK_no_press_solid, ContextCompat.getColor(context, R.color.line_color));
        colors[1] = typedArray.getInteger(R.styleable.BtnColorBK_pressed_solid,ContextCompat.getColor(context, R.color.theme_color));
        int strokeColor = typedArray.getInteger(R.styleable.BtnColorBK_stroke_color,Color.WHITE);
        
        // Both drawables share the radius and a 1-pixel stroke, so only their fill differs.
        for(int i = 0; i < colors.length;i++){
            gradientDrawables[i] = new GradientDrawable();
            gradientDrawables[i].setColor(colors[i]);
            gradientDrawables[i].setCornerRadius(corners);
            gradientDrawables[i].setStroke(1,strokeColor);
        }
        // Now that the drawables exist, this applies the unpressed background, or gray if the view
        // is already disabled.
        setEnabled(isEnabled());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        setBackground(gradientDrawables[1]);
                        break;
                    }
                    // A cancelled gesture restores the unpressed background just like a release,
                    // so the button does not stay in its pressed color.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        setBackground(gradientDrawables[0]);
                        break;
                    }
                }
                // Returning false lets the button's own touch handling still run, so clicks are
                // still delivered.
                return false;
            }
        });
        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
    //重载setEnabled方法
    public void setEnabled(boolean enable){
        // If the superclass constructor calls this, gradientDrawables is still null and the catch
        // absorbs the failure; the constructor applies the state again once they exist.
        try {
            if(enable) {
                setBackgroundDrawable(gradientDrawables[0]);
            }else {
                setBackgroundColor(Color.LTGRAY);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.setEnabled(enable);
    }
}
