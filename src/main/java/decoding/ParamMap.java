/*
 * Cloneable, serializable holder of an optional Hashtable. Its clone copies the table itself, and
 * its equality and hash depend only on the version and the set of keys.
 */
package decoding;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public final class ParamMap implements Cloneable, Serializable {
    /**
     * Null means no table at all. equals treats null as different from an empty table, and
     * hashCode requires every key to be a String or it throws ClassCastException.
     */
    public Hashtable entries = null;
    public final int version = 0;

    @Override
    public final Object clone() {
        ParamMap paramMap;
        try {
            // super.clone() makes a shallow copy, and the table is then cloned so the copy can add
            // or remove keys without touching the original; the keys and values themselves are
            // still shared.
            paramMap = (ParamMap) super.clone();
        } catch (CloneNotSupportedException e) {
            paramMap = null;
        }
        Hashtable hashtable = this.entries;
        if (hashtable != null && paramMap != null) {
            paramMap.entries = (Hashtable) hashtable.clone();
        }
        return paramMap;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ParamMap)) {
            return false;
        }
        ParamMap paramMap = (ParamMap) obj;
        if (paramMap.version != this.version) {
            return false;
        }
        Hashtable hashtable = paramMap.entries;
        if (hashtable == null && this.entries == null) {
            return true;
        }
        // Equal sizes plus every key of the other table being present here means the key sets
        // match. Values are never compared.
        if (hashtable != null && this.entries != null && hashtable.size() == this.entries.size()) {
            Enumeration keys = paramMap.entries.keys();
            do {
                if (!keys.hasMoreElements()) {
                    return true;
                }
            } while (this.entries.containsKey(keys.nextElement()));
        }
        return false;
    }

    public final int hashCode() {
        int i;
        Hashtable hashtable = this.entries;
        if (hashtable != null) {
            i = 0;
            Enumeration keys = hashtable.keys();
            while (keys.hasMoreElements()) {
                // Summing the key hashes makes the result independent of order: keys "a" and "b"
                // give 97 + 98 = 195, plus version 0. Integer overflow simply wraps around.
                i += ((String) keys.nextElement()).hashCode();
            }
        } else {
            i = 0;
        }
        return i + this.version;
    }
}
