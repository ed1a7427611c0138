// Stand-in for the AdWhirl SDK, which no registry serves: an empty layout that keeps the
// ad area's size cap and shows no ads.
package com.adwhirl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout
{
	private int maxWidth = Integer.MAX_VALUE;
	private int maxHeight = Integer.MAX_VALUE;

	public AdWhirlLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setMaxWidth(int width)
	{
		maxWidth = width;
	}

	public void setMaxHeight(int height)
	{
		maxHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(Math.min(getMeasuredWidth(), maxWidth), Math.min(getMeasuredHeight(), maxHeight));
	}
}
