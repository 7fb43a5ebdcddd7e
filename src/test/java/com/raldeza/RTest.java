/*
 * Reads every static field of R's nested classes by reflection and checks that each id's top byte
 * is 0x7f, that each class uses one type byte no other class uses, and that no id repeats.
 */
package com.raldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

  @Test
  public void idsAreUniqueAndGroupedByType() throws IllegalAccessException {
    Map<Integer, String> typeOfByte = new HashMap<>();
    Map<Integer, String> nameOfId = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        // Takes bits 16 to 23, so 0x7f030001 gives 0x03.
        int idTypeByte = (id >> 16) & 0xff;
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        // The first field fixes the class's type byte, and a class with no fields adds none.
        if (typeByte == null) {
          typeByte = idTypeByte;
          String other = typeOfByte.put(typeByte, type.getSimpleName());
          assertNull(name + " type byte also used by " + other, other);
        }
        assertEquals(name + " type byte", (int) typeByte, idTypeByte);
        String same = nameOfId.put(id, name);
        assertNull(name + " id also used by " + same, same);
      }
    }
    // Counts only the classes that had fields.
    assertEquals("nested classes", 7, typeOfByte.size());
  }
}
