/*
 * Ties the keyed repository contract to search-history entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.SearchHistoryEntity;
import app.db.dao.contract.base.KeyedRepository;

public interface SearchHistoryRepository extends KeyedRepository<SearchHistoryEntity> {
}
