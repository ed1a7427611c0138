package com.gi.skirtup.main.free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.gi.skirtup.ads.R;

/**
 * Adaptador para el Gallery con las niñas en el PageMain
 */
public final class GirlGalleryAdapter extends BaseAdapter 
{	
	private Context context;
	private PageMain main; 
	
	// Recurso de fondo de cada elemento del Gallery
	private int backgroundResource;
	
	// Recursos con las imagenes del Adapter
	private Integer[] girlImages = 
	{
        R.drawable.girl2,
        R.drawable.girl4,
        R.drawable.girl6,
        R.drawable.girl8      
    };
    
    /**
     * Constructor del adaptador
     * @param context Contexto donde se esta instanciando
     */
    public GirlGalleryAdapter(PageMain main, Context context) 
    {
    	super();
    	
        this.main = main;
        this.context = context;
    }
    
    /**
     * Obtener el tamaño de la tabla con las imagenes
     * @return Numero de resources con las imagenes
     */
    public final int getCount() 
    {
        // Four drawables, so the Gallery only has positions 0 to 3.
        return girlImages.length;
    }

    /**
     * Obtener un elemento del adaptador dada una posicion
     * @param position Posicion del elemento a obtener dentro de la tabla
     */
    public final Object getItem(int position) 
    {
        // The item is the boxed position, not the drawable id; getItemId returns the same number.
        return position;
    }

    /**
     * Obtener el id de un elemento dado una posicion 
     * @param position Posicion del elemento dentro de la tabla
     */
    public final long getItemId(int position) 
    {
        return position;
    }

    /**
     * Obtener la vista de un elemento dado una posicion 
     * para mostrar en el Gallery
     * @param position Posicion del elemento dentro de la tabla
     */
    public final View getView(int position, View convertView, ViewGroup parent) 
    {	
        // A new ImageView is built on every call; a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        ImageView i = new ImageView(this.context);
        i.setImageResource(this.girlImages[position]);
        i.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, 
        										   Gallery.LayoutParams.FILL_PARENT));
        i.setScaleType(ImageView.ScaleType.FIT_XY);       
        // backgroundResource is 0 unless assigned, and resource 0 leaves the view with no
        // background.
        i.setBackgroundResource(backgroundResource);

        return i;
    }   
}
