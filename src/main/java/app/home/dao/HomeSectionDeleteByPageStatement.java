package app.home.dao;

import b.t.M;
import b.t.U;

/**
 * Removes every HomeSection row of one page; the page id is bound at index 1.
 */
public class HomeSectionDeleteByPageStatement extends U {
  public HomeSectionDeleteByPageStatement(HomeSectionDaoImpl this$0, M __db) {
    super(__db);
  }

  @Override
  public String d() {
    return "DELETE FROM HomeSection WHERE pageId=?";
  }
}
