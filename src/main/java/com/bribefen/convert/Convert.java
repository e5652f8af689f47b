package com.bribefen.convert;

/** This is a class of static methods which converts variables to the types
 * which the compiler wants for things i.e. calculations.  As an example, say
 * you declare a variable of type int c.  When you divide c by any number the
 * compiler does integer division or "chops off" the decimal part of the
 * result.  To prevent that you can use the static method in this class to
 * convert c to a double as Convert.toDouble(c) and the compiler will do
 * the required division.
 */

public class Convert
{

   /**
    * Casts without converting; anything other than a double[] throws ClassCastException, and null
    * comes back as null.
    */
   static public double[] toDouble(Object o)
   {
      return (double[]) o;
   }

   static public long toLong(String snum)
   {
      // Parses with Long's rules: no decimal point and no surrounding spaces, so "12.0" or " 12"
      // throw NumberFormatException.
      long lnum = new Long(snum).longValue();
      return lnum;
   }
   
   /** This converts a string to a (java) float variable.  Note
    * that a (java) float variable is a single precision number. */

   static public float toFloat(String snum)
   {
      float dnum = new Float(snum).floatValue();
      return dnum;
   }
   
   /** This converts an integer to a (java) float variable.  Note
    * that a (java) float variable is a single precision number. */

   static public float toFloat(int inum)
   {
      // A float holds 24 bits of mantissa, so ints above 16777216 may round, e.g. 16777217 becomes
      // 16777216.0f.
      float dnum = new Float(inum).floatValue();
      return dnum;
   }
   
   /** This converts a string to a double variable. */
                                           
   static public double toDouble(String snum)
   {
			
      double dnum = new Double(snum).doubleValue();
      return dnum;
   }

   /** This converts an integer to a double variable. */
   
   static public double toDouble(int inum)
   {
      double dnum = new Integer(inum).doubleValue();
      return dnum;
   }

   /** This converts a string to an integer variable. */

   static public int toInt(String snum)
   {
      int inum = new Integer(snum).intValue();
      return inum;
   }
      
   /** This converts a double to an integer variable. Note that
    * the double will have its decimal part "chopped off". See also the
    * toRoundedInt() method */
   
   static public int toInt(double dnum)
   {
      // Truncates toward zero, e.g. -2.7 gives -2; NaN gives 0 and out-of-range values clamp to
      // Integer.MIN_VALUE or Integer.MAX_VALUE.
      int inum = new Double(dnum).intValue();
      return inum;
   }

   /** This converts a double to an integer after the double is rounded
    * to the nearest integer. */
   
   static public int toRoundedInt(double dnum)
   {
      // Halves round toward positive infinity: 2.5 gives 3 but -2.5 gives -2.
      int inum = (int) Math.floor(dnum + .5);
      return inum;
   }

   /** This converts a double to a string.  Note that a java double is
    * double precision floating point number (like a C++ double or a
    * Fortran REAL*8 number). */

   static public String toString(double dnum)
   {
   	return Double.toString(dnum);
   }
   
   static public String toString(int inum)
   {
   	return Integer.toString(inum);
   }
   
   static public String toString(float fnum)
   {
   	return Float.toString(fnum);
   }

   /** This checks for a valid string to double conversion.  Use this method
    * to see if this is possible before trying to do it! */

   static public boolean isDouble(String snum)
   {

      boolean returnVal = true;
      
      // parseDouble trims surrounding whitespace and accepts forms such as "1e3", "NaN" and
      // "Infinity", so these return true. A null argument throws NullPointerException instead of
      // returning false.
      try {Double.parseDouble(snum);
         }
      catch(NumberFormatException e) {returnVal = false;}

      return returnVal;
   
   }

   /** This checks for a valid string to integer conversion.  Use this method
    * to see if this is possible before trying to do it! */

   static public boolean isInt(String snum)
   {

      boolean returnVal = true;
      
      // Accepts only whole numbers within int range: "3.0" and "2147483648" return false, as does
      // null.
      try {Integer.parseInt(snum);
         }
      catch(NumberFormatException e) {returnVal = false;}

      return returnVal;
   
   }

   /** This checks for a valid string to float conversion.  Use this method
    * to see if this is possible before trying to do it! */

   static public boolean isFloat(String snum)
   {

      boolean returnVal = true;
      
      // Same acceptance rules as isDouble; null also throws NullPointerException here.
      try {Float.parseFloat(snum);
         }
      catch(NumberFormatException e) {returnVal = false;}

      return returnVal;
   
   }

}
