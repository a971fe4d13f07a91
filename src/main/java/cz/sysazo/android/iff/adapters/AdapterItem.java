/*
 * Wraps one list row's payload with a flag that tells SectionAdapter whether to draw it as a
 * section header or as a data row.
 */
package cz.sysazo.android.iff.adapters;

import cz.sysazo.android.okcommon.views.ListItem;

public class AdapterItem
	extends ListItem
{
    
    Object item;
    boolean header;


    @Override
    public boolean isHeader() {
        return header;
        }

    
    AdapterItem(Object item, boolean header) {
        this.item = item;
        this.header = header;
        }
    }
