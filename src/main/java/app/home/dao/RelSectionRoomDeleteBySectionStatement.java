package app.home.dao;

import b.t.M;
import b.t.U;

/**
 * Removes every RelSectionRoom row of one section; the section id is bound at index 1.
 */
public class RelSectionRoomDeleteBySectionStatement extends U {
  public RelSectionRoomDeleteBySectionStatement(RelSectionRoomDaoImpl this$0, M __db) {
    super(__db);
  }

  @Override
  public String d() {
    return "DELETE FROM RelSectionRoom WHERE sectionId = ?";
  }
}
