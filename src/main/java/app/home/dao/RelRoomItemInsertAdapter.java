package app.home.dao;

import app.home.model.HomeCounter;

import b.t.M;
import b.t.v;
import b.v.a.k_2;

/**
 * A zero id becomes NULL through nullif. A row that clashes on a key is replaced.
 */
public class RelRoomItemInsertAdapter extends v<HomeCounter> {
  public RelRoomItemInsertAdapter(RelRoomItemDaoImpl this$0, M __db) {
    super(__db);
  }

  @Override
  public String d() {
    return "INSERT OR REPLACE INTO `RelRoomItem` (`_id`,`roomId`,`itemId`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void a(k_2 stmt, HomeCounter value) {
    stmt.bindLong(1, value.getId());
    // The roomId column is filled from getViewCount and the itemId column from getItemCount.
    stmt.bindLong(2, value.getViewCount());
    stmt.bindLong(3, value.getItemCount());
  }
}
