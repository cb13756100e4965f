/*
 * Ties the keyed repository contract to note entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.NoteEntity;
import app.db.dao.contract.base.KeyedRepository;

public interface NoteRepository extends KeyedRepository<NoteEntity> {
}
