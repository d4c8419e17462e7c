package jp.co.rennetix.archives.superwanwan;

public final class DojaSubMode2
{
    public boolean sigusa_fin;

	public int[][]		OBJECT;
	public int[][][] 	OBJSET;
	
    public int m_nowAnimeSet;

    public int[] m_animeStatus;

    public int m_animeEndCount;
    public DojaMainMode comVar;

	//--- Loads all anime tables; the data always comes from resource 161.
    public void loadAnimeData(int resourceIndex)
    {
        byte[]
        anime;

        int index = 0;
        
        anime = loadBynary( 161 );
        // skip the 4-byte header
        index += 4;
        // Each loader reads its table from index on and returns the index just past it, so the
        // call order must match the byte order in the data.
        index = loadAnimeDataMove( anime, index );
        index = loadAnimeDataObject( anime, index );
        index = loadAnimeDataObjSet( anime, index );
        index = loadAnimeDataAnimeRoop( anime, index );
        index = loadAnimeDataAnimeNext( anime, index );
        index = loadAnimeDataAnime(anime,index);
        index = loadAnimeDataAnimeSet(anime,index);
        index = loadAnimeDataAnimeSetEnd(anime,index);
        index = loadAnimeDataAnimeSetNext(anime,index);
        if( ( anime[ index ] & 0xff ) == 0 ){ ANIMESET_SOUND_FLAG = false; }
        else{ ANIMESET_SOUND_FLAG = true; }
        // The flag byte is always consumed; when it is zero no sound table follows and
        // ANIMESET_SOUND keeps its previous value.
        index++;
        if( ANIMESET_SOUND_FLAG == true ){
            index = loadAnimeDataAnimeSetSound(anime,index);
        }

        initAnime();
    }

	//--- Move table: count, pattern count, then signed x/y pairs
	public int loadAnimeDataMove( byte[]  anime, int index )
	{
		// Counts are big-endian 16-bit, with the high byte read first; bytes 0x01 0x02 give 258.
		// Only the array length is used.
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];
		int patCnt;

		patCnt = (anime[index++]&0xff);
		ANIME_MOV_MAX_NUM = patCnt;

		ANIME_MOV=new int[objCnt.length][patCnt][2];
		for(int i=0;i<ANIME_MOV.length;i++){
		for(int k=0;k<patCnt;k++){
		for(int n=0;n<2;n++){
			// No & 0xff here, so offsets are signed; byte 0xFE gives -2.
			ANIME_MOV[i][k][n]=anime[index] ;
			index++;
			}
		}
		}
		return index;
	}
	public int[][][] ANIME_MOV;
	public int ANIME_MOV_MAX_NUM;

	//--- Object table: five unsigned bytes per object
	public int loadAnimeDataObject( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		OBJECT=new int[objCnt.length][5];
		for(int i=0;i<objCnt.length;i++){
		for(int k=0;k<5;k++){
			OBJECT[i][k]=(anime[index++]&0xff);
		}
		}
		return index;
	}


	//--- Object set table: per-set counts, then four 16-bit values per entry
	public int loadAnimeDataObjSet( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		OBJSET=new int[objCnt.length][][];
		int[] setCnt=new int[objCnt.length];
		for(int i=0;i<OBJSET.length;i++){
		{
			setCnt[i]=(anime[index++]&0xff);
			setCnt[i]=(setCnt[i]<<8)|(anime[index++]&0xff);
		}
		}
		for(int i=0;i<OBJSET.length;i++){
		{
			OBJSET[i]=new int[setCnt[i]][4];
			for(int k=0;k<OBJSET[i].length;k++){
			{
				for(int n=0;n<4;n++){
				{
					int temp0=(int)(anime[index++]&0xff);
					int temp1=(int)(anime[index++]&0xff);	
					// The short cast sign-extends, so 0xFFFF becomes -1 and 0x8000 becomes -32768.
					OBJSET[i][k][n]=(short)((temp0<<8)|temp1);
					
				}}
			}}
		}}
		return index;
	}


	//--- Anime loop table
	public int loadAnimeDataAnimeRoop( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		ANIME_ROOP=new int[objCnt.length];
		for(int i=0;i<ANIME_ROOP.length;i++){
		{
			ANIME_ROOP[i]=(int)(anime[index++]&0xff);

		}
		}
		return index;
	}
	public int[] ANIME_ROOP;

	//--- Anime next table; an entry without targets holds 0xffff
	public int loadAnimeDataAnimeNext( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int i,k;
		
		int[] targetCnt=new int[objCnt.length];

		// All target counts come first, then the target data for every entry.
		for(int j=0;j<objCnt.length;j++){
		{
			targetCnt[j]=(anime[index++]&0xff);
		}
		}
		ANIME_NEXT=new int[objCnt.length][][];
		for(i=0;i<objCnt.length;i++){
		{
			if(targetCnt[i]==0){
			{
				// Entries with no targets get a 1x1 array holding 0xffff, so a reader must check
				// the length or the sentinel before using [k][1].
				ANIME_NEXT[i]=new int[1][1];
				ANIME_NEXT[i][0][0]=0xffff;
				
			}}else{
			{
				ANIME_NEXT[i]=new int[targetCnt[i]][2];
				for(k=0;k<targetCnt[i];k++){
				{
					// Each target is 3 bytes: one byte into [1], then a big-endian 16-bit value
					// into [0].
					ANIME_NEXT[i][k][1]=(anime[index++]&0xff);
					ANIME_NEXT[i][k][0]=(int)(anime[index++]&0xff);
					ANIME_NEXT[i][k][0]=(ANIME_NEXT[i][k][0]<<8)|(anime[index++]&0xff);
				}
				}
			}}
		}
		}
		return index;
	}
	public int[][][]	ANIME_NEXT;


    //--- Anime table: per-anime frame counts, then five 16-bit values per frame
    public int loadAnimeDataAnime( byte[]  anime, int index )
    {
        int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

        ANIME=new int[objCnt.length][][];
        int[] setCnt=new int[objCnt.length];
        for(int i=0;i<ANIME.length;i++){
        {
            setCnt[i]=(anime[index++]&0xff);
            setCnt[i]=(setCnt[i]<<8)|(anime[index++]&0xff);
        }
        }
        for(int i=0;i<ANIME.length;i++){
        {
            ANIME[i]=new int[setCnt[i]][5];
            for(int k=0;k<ANIME[i].length;k++){
            {
                for(int n=0;n<5;n++){
                {
                    int temp0=(int)(anime[index++]&0xff);
                    int temp1=(int)(anime[index++]&0xff);   
                    ANIME[i][k][n]=(short)((temp0<<8)|temp1);
                    
                }}
            }}
        }}
        return index;
    }
    public int[][][]   ANIME;
    
    
	
	//--- Anime set table: each anime of a set holds one frame with a 16-bit id
	public int loadAnimeDataAnimeSet( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		ANIMESET=new int[objCnt.length][][][];
		int[] animeCnt=new int[objCnt.length];
		int max_num=0;
		m_animeSetNum=objCnt.length;
		for(int i=0;i<objCnt.length;i++){
		{
			animeCnt[i]=(anime[index++]&0xff);
			if(max_num<animeCnt[i]){max_num=animeCnt[i];}
		}
		}
		ANIMESET_ANIME_MAX_NUM=max_num;
		int[][] frameCnt=new int[objCnt.length][];
		for(int i=0;i<objCnt.length;i++){
		{
			frameCnt[i]=new int[animeCnt[i]];
			for(int k=0;k<animeCnt[i];k++){
			{
				// Every anime of a set has exactly one frame, so the table holds one 16-bit value
				// per anime.
				frameCnt[i][k]=1;
			}
			}
		}
		}
		for(int i=0;i<objCnt.length;i++){
		{
			ANIMESET[i]=new int[animeCnt[i]][][];
			for(int k=0;k<animeCnt[i];k++){
			{
				ANIMESET[i][k]=new int[frameCnt[i][k]][2];
				for(int m=0;m<frameCnt[i][k];m++){
				{
					ANIMESET[i][k][m][0]=(int)(anime[index++]&0xff);
					// Unlike ANIME, this is not cast to short, so ids range from 0 to 65535. Slot
					// [1] is never read and stays 0.
					ANIMESET[i][k][m][0]=(ANIMESET[i][k][m][0]<<8)|(anime[index++]&0xff);
				}
				}
			}
			}
		}
		}
		return index;
	}
	
	
   public int m_animeSetNum;

	//--- Anime set end table: one 16-bit value per set
	public int loadAnimeDataAnimeSetEnd( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int temp0,temp1;
		ANIMESET_END=new int[objCnt.length];
		for(int i=0;i<objCnt.length;i++){
		  {
			temp0=(int)(anime[index++]&0xff);
			temp1=(int)(anime[index++]&0xff);
			ANIMESET_END[i]=((temp0<<8)|temp1);
		}
		}
		return index;
	}
	public int[] ANIMESET_END;

	//--- Anime set next table; a set without targets holds 0xffff
	public int loadAnimeDataAnimeSetNext( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int i,k;
		
		int[] targetCnt=new int[objCnt.length];

		for(int j=0;j<objCnt.length;j++){
		{
			targetCnt[j]=(anime[index++]&0xff);
		}
		}
		ANIMESET_NEXT=new int[objCnt.length][][];
		for(i=0;i<objCnt.length;i++){
		{
			if(targetCnt[i]==0){
			{
				ANIMESET_NEXT[i]=new int[1][1];
				ANIMESET_NEXT[i][0][0]=0xffff;
				
			}}else{
			{
				ANIMESET_NEXT[i]=new int[targetCnt[i]][2];
				for(k=0;k<targetCnt[i];k++){
				{
					ANIMESET_NEXT[i][k][1]=(anime[index++]&0xff);
					ANIMESET_NEXT[i][k][0]=(int)(anime[index++]&0xff);
					ANIMESET_NEXT[i][k][0]=(ANIMESET_NEXT[i][k][0]<<8)|(anime[index++]&0xff);
				}
				}
			}}
		}
		}
		return index;
	}
	public int[][][] ANIMESET_NEXT;
		
	//--- Anime set sound table; a set without sounds holds 0xff
	public boolean ANIMESET_SOUND_FLAG;
	public int loadAnimeDataAnimeSetSound( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int i,k;
		
		int[] targetCnt=new int[objCnt.length];

		for(int j=0;j<objCnt.length;j++){
		{
			targetCnt[j]=(anime[index++]&0xff);
		}
		}
		ANIMESET_SOUND=new int[objCnt.length][][];
		for(i=0;i<objCnt.length;i++){
		{
			if(targetCnt[i]==0){
			{
				ANIMESET_SOUND[i]=new int[1][1];
				ANIMESET_SOUND[i][0][0]=0xff;
				
			}}else{
			{
				ANIMESET_SOUND[i]=new int[targetCnt[i]][3];
				for(k=0;k<targetCnt[i];k++){
				{
					// Each sound is 4 bytes: a big-endian 16-bit value into [1], then one byte
					// each into [0] and [2].
					ANIMESET_SOUND[i][k][1]=(int)(anime[index++]&0xff);
					ANIMESET_SOUND[i][k][1]=(ANIMESET_SOUND[i][k][1]<<8)|(anime[index++]&0xff);
					ANIMESET_SOUND[i][k][0]=(int)(anime[index++]&0xff);
					ANIMESET_SOUND[i][k][2]=(anime[index++]&0xff);
				}
				}
			}}
		}
		}
		return index;
	}
	public int[][][] ANIMESET_SOUND;
	
	public int[][][][] ANIMESET;
	public int ANIMESET_ANIME_MAX_NUM;
	
	
//--- Scrolls the background for the current anime set, then runs every active anime
    public int bg_x_love;
    public void animeAll()
    {

       	{
       		// Any exception in this block silently skips the rest of it, but the per-slot loop
       		// below still runs.
       		try{
       		// && binds tighter than ||, so lot_reach only matters for sets 9 to 15; sets 16, 17
       		// and 23 always keep the background still.
       		if( (m_nowAnimeSet >= 0) && (m_nowAnimeSet <= 23) ){
       			// these sets keep the background still
       			if((m_nowAnimeSet>=9 && m_nowAnimeSet<=15)&&(comVar.lot_reach==2 || comVar.lot_reach==3 || comVar.lot_reach==6 || comVar.lot_reach==7) || m_nowAnimeSet==23 || m_nowAnimeSet==16 || m_nowAnimeSet==17){}else{
    			// half speed: scroll only on even counts
    			if ((m_animeEndCount%2==0) && (comVar.bg_spfHalf == true))
    			{
    				comVar.bg_x = comVar.bg_x - comVar.bg_spd;
    				// Only updated on the half-speed path, at 1.5 times bg_x with truncation
    				// toward zero; bg_x of -10 gives -15 and 7 gives 10.
    				bg_x_love = comVar.bg_x * 3 / 2;
    				if(comVar.bg_x < 0)
    				{
    					comVar.bg_x2 = comVar.bg_x2 + comVar.bg_spd;
    				}
    			}
    			if (comVar.bg_spfHalf == false)
    			{
    				comVar.bg_x = comVar.bg_x - comVar.bg_spd;
    				if(comVar.bg_x < 0)
    				{
    					comVar.bg_x2 = comVar.bg_x2 + comVar.bg_spd;
    				}
    			}
    			// wrap the background around
    			if(comVar.bg_x < -140)
				{
					// Wrapping resets both layers together: bg_x jumps to bg_w - 140 and bg_x2 to
					// 0.
					comVar.bg_x = comVar.bg_w - 140;
					comVar.bg_x2 = 0;
					bg_x_love = comVar.bg_w - 140;
				}
    			}
       			if(m_nowAnimeSet == 23){
       				if(m_animeEndCount >= 53){
       					if(m_animeEndCount == 53)
       					{
       						comVar.bg_y = 30;
       					}
       					// Java's % keeps the sign, so counts 54 and 57 also pass; bg_y goes 30, 31
       					// at 54, 32 at 57, then one step every 3 counts, and stops at 55.
       					if(comVar.bg_y <= 54 && (m_animeEndCount - 60) % 3 == 0)
       					{
       						comVar.bg_y++;
       					}
       				}
       			}
       		}
       		controlAnime();
       		// This fires once, because it clears sigusa_fin, and never while set 1 is current.
       		if((m_nowAnimeSet != 1)&&(sigusa_fin == true)){
        		setAnime(1,145);
                setAnime(2,146);
                setAnime(0,167);
                sigusa_fin=false;
        	}
            
       		}catch(Exception e){}
            
               // controlAnime has already run by this point; only the per-slot loop is skipped.
               if( m_nowAnimeSet == 0xffff ){
           return;
       }
            
            
        // There are 16 fixed slots, so m_animeStatus needs at least 16 entries. 0xffff marks an
        // idle slot, and each slot's own try stops one failure from halting the rest.
        for( int i = 0; i < 16; i++ ){
            if( m_animeStatus[ i ] != 0xffff ){
                try{
                	doAnime( i );
                }catch(Exception e){}
            }
        }

    }
    }
}
