package app.home.dao;

import b.t.M;
import b.t.U;

/**
 * Has no WHERE clause, so it removes every RelSectionImage row for every section.
 */
public class RelSectionImageDeleteAllStatement extends U {
  public RelSectionImageDeleteAllStatement(RelSectionImageDaoImpl this$0, M __db) {
    super(__db);
  }

  @Override
  public String d() {
    return "DELETE FROM RelSectionImage";
  }
}
