/*
 * Records a view's state flags, position, alpha, a tag map and an anchor view in mutable fields.
 * clone returns a shallow copy, so the copy shares the same tags map and anchorView with the
 * source.
 */
package ui.navbar;

import android.view.View;

import java.util.HashMap;

public final class ViewSnapshot implements Cloneable
{
	public HashMap tags;

	public boolean hidden;

	public boolean animating;

	public boolean focused;

	public float alpha;

	public boolean pressed;

	public boolean selected;

	public boolean checked;

	public int position;

	public boolean expanded;

	public boolean enabled;

	public View anchorView;

	/**
	 * @see Object#clone()
	 */
	@Override
	public final Object clone()
	{
		ViewSnapshot newSnapshot = null;

		try
		{
			newSnapshot = (ViewSnapshot) super.clone();
		}
		catch(final CloneNotSupportedException cnse)
		{
			//The clone can be made - we implement Cloneable
		}

		return newSnapshot;
	}
}
