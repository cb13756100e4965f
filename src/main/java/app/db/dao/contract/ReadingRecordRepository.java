/*
 * Ties the range repository contract to reading-record entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.ReadingRecordEntity;
import app.db.dao.contract.base.RangeRepository;

public interface ReadingRecordRepository extends RangeRepository<ReadingRecordEntity> {
}
