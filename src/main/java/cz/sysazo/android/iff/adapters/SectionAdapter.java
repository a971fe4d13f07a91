/*
 * Base adapter for lists that mix section headers and data rows. Each row is an AdapterItem whose
 * flag picks the header or item layout and calls the subclass's bindHeader or bindItem. Two view
 * types keep recycled header and item views apart, so each binder always gets a view from its own
 * layout. Item rows can take alternating backgrounds, either the common pair chosen in the
 * constructor or a pair a subclass assigns afterwards.
 */
package cz.sysazo.android.iff.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithData;
import cz.sysazo.android.okcommon.views.BaseHeaderAdapter;
import cz.sysazo.android.okcommon.views.ListItem;

public abstract class SectionAdapter
	extends BaseHeaderAdapter
{

	// abstract methods - BEGIN
	
	public abstract void bindItem(Object row, View rowView);
	
	public abstract void bindHeader(Object row, View rowView);
	
	// abstract methods - END
	

    @Override
    public int getItemViewType(int rowPosition) {
    	// Type 0 is a header and 1 a data row; values must stay below getViewTypeCount or
    	// recycling breaks.
    	return ((AdapterItem)getListItem(rowPosition)).header ? 0 : 1;
    	}

	
    @Override
    public long getItemId(int rowPosition) {
    	// The id is just the position, so it changes whenever rows are inserted or removed.
    	return rowPosition;
    	}


    @Override
    public int getViewTypeCount() {
        return 2; //data and headers
        }

    
    private LayoutInflater inflater;

    private int headerLayoutId;
    private int itemLayoutId;
    
    /**
     * Backgrounds are applied only when oddRowBackground is non-null; subclasses may set both
     * after calling super.
     */
    protected Drawable evenRowBackground;
    protected Drawable oddRowBackground;

    
    @Override
    public View getView(int rowPosition, View rowView, ViewGroup parentView) {
        AdapterItem listItem = (AdapterItem)getListItem(rowPosition);
        
        if (listItem.header) {
            if (rowView == null) {
                // attachToRoot is false because the list attaches the returned view itself.
                rowView = inflater.inflate(headerLayoutId, parentView, false);
    			}
            
            bindHeader(listItem.item, rowView);
    		}
        
        else {
            if (rowView == null) {
                rowView = inflater.inflate(itemLayoutId, parentView, false);
    			}
            
            // Parity uses the absolute position, headers included: with a header at 0, rows 1 and
            // 2 get odd and even.
            if (oddRowBackground != null)
                rowView.setBackgroundDrawable((rowPosition & 1) == 0 ? evenRowBackground : oddRowBackground);
            
            bindItem(listItem.item, rowView);
			}
 
    	return rowView;
    	}

    
    /**
     * Forwards the base adapter's bind callback to bindHeader, so any ListItem passed here must be
     * an AdapterItem carrying a header payload.
     */
    @Override
    public void bindView(ListItem listItem, View rowView) {
        bindHeader(((AdapterItem)listItem).item,rowView);
        }

    
    public SectionAdapter(final BaseActivityWithData context, int headerLayoutId, int itemLayoutId, boolean rowBackgrounds) {
        super();
        
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
        
        Resources resources = context.getResources();
        
        // When false, both drawables stay null and no row backgrounds are applied unless a
        // subclass sets them.
        if (rowBackgrounds) {
            this.evenRowBackground = resources.getDrawable(R.drawable.common_row_even);
            this.oddRowBackground  = resources.getDrawable(R.drawable.common_row_odd);
            }
        }

    
	/**
	 * Wraps the payload as a data row.
	 */
	public void addItem(Object item) {
	    addItem(new AdapterItem(item, false));
	    }
	
	
	/**
	 * Wraps the payload as a header row.
	 */
	public void addHeader(Object header) {
	    addItem(new AdapterItem(header, true));
	    }
	}
