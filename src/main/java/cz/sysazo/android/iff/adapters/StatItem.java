/*
 * Label and text value of one profile row; the int constructor stores decimal text.
 */
package cz.sysazo.android.iff.adapters;

public class StatItem {

  String label;
  String value;
  
  StatItem( String label, String value ) {
    this.label = label;
    this.value = value;
  }

  StatItem( String label, int value ) {
    this( label, String.valueOf( value ) );
  }
}
