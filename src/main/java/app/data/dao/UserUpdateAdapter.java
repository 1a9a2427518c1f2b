/*
 * Turns one UserInfo into an UPDATE OR ABORT on the User row with the same userId, run by
 * UserDaoImpl.update. bind fills the twelve SET values in createQuery order and then the key.
 */
package app.data.dao;

import app.image.UserInfo;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserInfo>
{
    
    public UserUpdateAdapter(UserDaoImpl userDao, RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery()
    {
        // userId is both set and matched, so the row keeps its id. OR ABORT makes a constraint
        // failure throw and undo the changes of this one statement.
        return "UPDATE OR ABORT `User` SET `userId` = ?,`userIdentifier` = ?,`userType` = ?,`logoUrl` = ?,`nickname` = ?,`gender` = ?,`mobile` = ?,`loginStatus` = ?,`lastLoginTime` = ?,`account` = ?,`userAuctionVip` = ?,`verifyType` = ? WHERE `userId` = ?";
    }
    
    @Override
    public void bind(final SupportSQLiteStatement stmt, UserInfo value)
    {
        stmt.bindLong(1, value.getUserId());
        if (value.getUserIdentifier() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUserIdentifier());
        }
        stmt.bindLong(3, value.getUserType());
        if (value.getLogoUrl() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getNickname() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getNickname());
        }
        stmt.bindLong(6, value.getGender());
        if (value.getMobile() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getMobile());
        }
        stmt.bindLong(8, value.getLoginStatus());
        stmt.bindLong(9, value.getLastLoginTime());
        if (value.getAccount() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getAccount());
        }
        if (value.getUserAuctionVip() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getUserAuctionVip());
        }
        if (value.getVerifyType() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getVerifyType());
        }
        // key for the WHERE clause
        stmt.bindLong(13, value.getUserId());
    }
}
