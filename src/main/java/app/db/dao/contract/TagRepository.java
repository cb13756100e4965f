/*
 * Ties the range repository contract to tag entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.TagEntity;
import app.db.dao.contract.base.RangeRepository;

public interface TagRepository extends RangeRepository<TagEntity> {
}
