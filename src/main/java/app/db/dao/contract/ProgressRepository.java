/*
 * Ties the keyed repository contract to progress entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.ProgressEntity;
import app.db.dao.contract.base.KeyedRepository;

public interface ProgressRepository extends KeyedRepository<ProgressEntity> {
}
