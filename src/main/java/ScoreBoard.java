import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * The local high scores and the player's name, kept in RMS. A score record holds the name and the
 * score, both as UTF strings.
 */
public final class ScoreBoard
{
	public static final String SCORE_STORE = "scores";
	private static final String NAME_STORE = "name";

	private static String playerName = null;

	/** Reads the stored player name. */
	public ScoreBoard()
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(NAME_STORE, true);
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			if (records.hasNextElement())
				playerName = new String(records.nextRecord(), "UTF-8");
			store.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("name: " + e);
		}
	}

	public static String getPlayerName()
	{
		return playerName;
	}

	/** Keeps name as the one stored for the next game. */
	public static void setPlayerName(String name)
	{
		playerName = name;
		try
		{
			RecordStore store = RecordStore.openRecordStore(NAME_STORE, true);
			byte[] data = name.getBytes("UTF-8");
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			if (records.hasNextElement())
				store.setRecord(records.nextRecordId(), data, 0, data.length);
			else
				store.addRecord(data, 0, data.length);
			store.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("name: " + e);
		}
	}

	/** Rows of {name, score}, lowest score first. */
	public String[][] loadScores()
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(SCORE_STORE, true);
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			String[][] rows = new String[records.numRecords()][];
			for (int i = 0; i < rows.length; i++)
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.nextRecord()));
				String[] row = { in.readUTF(), in.readUTF() };
				// insertion by score, lowest first
				int j = i;
				for (; j > 0 && Integer.parseInt(rows[j - 1][1]) > Integer.parseInt(row[1]); j--)
					rows[j] = rows[j - 1];
				rows[j] = row;
			}
			// left open: it is the store that the score entry holds for saveScore
			return rows;
		}
		catch (Exception e)
		{
			System.out.println("scores: " + e);
			return null;
		}
	}

	/**
	 * Adds score under the stored name; with replacedScore set, the record holding that score goes
	 * first.
	 */
	public void saveScore(String score, String replacedScore, RecordStore store) throws Exception
	{
		if (replacedScore != null)
		{
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			while (records.hasNextElement())
			{
				int id = records.nextRecordId();
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
				in.readUTF();
				if (in.readUTF().equals(replacedScore))
				{
					store.deleteRecord(id);
					break;
				}
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(playerName);
		out.writeUTF(score);
		store.addRecord(bytes.toByteArray(), 0, bytes.size());
	}
}
