/*
 * A TextView that, when inflated from XML, reads its custom styleable attributes and then applies
 * one fixed font asset to itself.
 */
package com.peldera.tatahexa.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.peldera.tatahexa.R;

public class CustomTextFont extends TextView
{

	/**
	 * Only the two-argument constructor is defined, so the view can be inflated from layout XML
	 * but not constructed from a context alone.
	 */
	public CustomTextFont(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customfont);
		int count = typedArray.getIndexCount();
		for (int i = 0; i < count; i++)
		{
			int index = typedArray.getIndex(i);

			// the attribute value is read but not used
			if (index == R.styleable.customfont_fontName)
			{
				typedArray.getString(index);
			}
		}

		// The typed array must be recycled once it has been read, and that happens before the font
		// is loaded.
		typedArray.recycle();

		// the same font is applied whatever the attributes say
		if (!isInEditMode())
		{
			try
			{
				Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/UFONTS.COM_DIN-1451-MITTELSCHRIFT-LT.TTF");
				this.setTypeface(typeFace);
			}
			catch (Exception e)
			{
			}
		}
	}
}
