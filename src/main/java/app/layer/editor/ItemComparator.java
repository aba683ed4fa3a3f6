/*
 * Orders SavedImage objects by comparing their path strings in natural String order; both
 * arguments must be SavedImage, and the constructor ignores its loader argument.
 */
package app.layer.editor;

import app.main.saved.SavedImage;

import com.brirevio.logo.photodesigner.ViewList_Images;

import java.util.Comparator;

public class ItemComparator implements Comparator
{

    @Override
    public int compare(Object o1, Object o2)
    {
        SavedImage si1 = (SavedImage) o1;
        SavedImage si2 = (SavedImage) o2;
        {
            return si1.path.compareTo(si2.path);
        }
    }

    public ItemComparator(ViewList_Images.ImageLoadTask loader)
    {
    }
}
