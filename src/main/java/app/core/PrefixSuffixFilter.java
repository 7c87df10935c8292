/*
 * Accepts file names that match an optional prefix, an optional suffix and an optional exact
 * length, ignoring the directory. The chaining setters configure it.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;

public class PrefixSuffixFilter implements FilenameFilter {
  public String prefix = null;
  public String suffix = null;

  public int length = 0;

  public PrefixSuffixFilter setSuffix(String psu)
  {
      suffix = psu;
    return this;
  }

  @Override
  public boolean accept(File f, String name) {
      boolean tf = true;

      // A null or empty prefix or suffix adds no constraint, and length applies only when it is
      // positive.
      if (prefix == null || prefix.length() == 0){
            tf &= true; 
      }else{
            tf &= name.startsWith(prefix);
      }

      if (suffix == null || suffix.length() == 0){
            tf &= true; 
      }else{
            tf &= name.endsWith(suffix);
      }
      if(length > 0){ tf &= length==name.length();}
      return tf;
  }
  
  public PrefixSuffixFilter setPrefix(String pse)
  {
      prefix = pse;
    return this;
  }
  
}
