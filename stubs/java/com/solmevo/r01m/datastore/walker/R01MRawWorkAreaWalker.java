/* Stand-in for the r01m model: depth-first walk of a workarea folder. */
package com.solmevo.r01m.datastore.walker;

import com.solmevo.r01m.exceptions.R01MDataStoreException;
import com.solmevo.r01m.objects.datastore.R01MDataStoreItem;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the tree below relFolder depth first (sorted by name); relFolder itself is the first item.
 * The tree is listed when the walker is built. The listener hears of each folder
 * (enteringDirectory) and file (file) as next() hands it out; exitingDirectory fires once the
 * folder's contents have been handed out, at the latest when hasNext() returns false.
 */
public class R01MRawWorkAreaWalker
{
	private static final int ENTER = 0;
	private static final int FILE = 1;
	private static final int EXIT = 2;

	private R01MWorkAreaWalkerEventListener listener;
	private List events = new ArrayList();	// of Event, in walk order
	private int position = 0;

	public R01MRawWorkAreaWalker(R01MWorkAreaWalkerAPIStoreAccessor accessor, String workarea, String relFolder, R01MWorkAreaWalkerEventListener listener)
	throws R01MDataStoreException
	{
		if (accessor == null) throw new R01MDataStoreException("Sin acceso al repositorio");
		this.listener = listener;
		R01MDataStoreItem root = accessor.getItem(workarea, relFolder);
		if (root != null && root.isFolder())
		{
			_collect(accessor, root);
		}
	}

	public boolean hasNext()
	throws R01MDataStoreException
	{
		_fireExits();
		return position < events.size();
	}

	public Object next()
	throws R01MDataStoreException
	{
		if (!hasNext()) throw new NoSuchElementException();
		Event event = (Event)events.get(position++);
		if (listener != null)
		{
			if (event.kind == ENTER)
			{
				listener.enteringDirectory(event.item);
			}
			else
			{
				listener.file(event.item);
			}
		}
		return event.item;
	}

	////////////////////////////////////////////////////////////
	//	>> AUX
	////////////////////////////////////////////////////////////
	// Fires the exitingDirectory events that come before the next item to hand out
	private void _fireExits()
	{
		while (position < events.size() && ((Event)events.get(position)).kind == EXIT)
		{
			Event event = (Event)events.get(position++);
			if (listener != null) listener.exitingDirectory(event.item);
		}
	}

	private void _collect(R01MWorkAreaWalkerAPIStoreAccessor accessor, R01MDataStoreItem folder)
	throws R01MDataStoreException
	{
		events.add(new Event(ENTER, folder));
		R01MDataStoreItem[] children = accessor.list(folder.getWorkarea(), folder.getRelativePath());
		for (int i = 0; i < children.length; i++)
		{
			R01MDataStoreItem child = children[i];
			if (child.isFolder())
			{
				_collect(accessor, child);
			}
			else
			{
				events.add(new Event(FILE, child));
			}
		}
		events.add(new Event(EXIT, folder));
	}

	private static class Event
	{
		private int kind;
		private R01MDataStoreItem item;

		private Event(int kind, R01MDataStoreItem item)
		{
			this.kind = kind;
			this.item = item;
		}
	}
}
