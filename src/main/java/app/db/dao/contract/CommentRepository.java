/*
 * Ties the keyed repository contract to comment entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.CommentEntity;
import app.db.dao.contract.base.KeyedRepository;

public interface CommentRepository extends KeyedRepository<CommentEntity> {
}
