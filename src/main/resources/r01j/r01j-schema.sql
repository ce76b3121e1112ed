-- Tables of the entity beans R01JPublicationCMP and R01JRequestCMP (columns named as their value properties)

CREATE TABLE IF NOT EXISTS R01JPublicationCMP (
	publicationOid VARCHAR(255) PRIMARY KEY,
	publicationXml TEXT
);

CREATE TABLE IF NOT EXISTS R01JRequestCMP (
	publicationOid VARCHAR(255) PRIMARY KEY,
	publicationUser VARCHAR(255),
	publicationSourceOid VARCHAR(255),
	publicationTargetOid VARCHAR(1024),
	publicationDate TIMESTAMP,
	publicationEndDate TIMESTAMP,
	publicationProgrammedDate TIMESTAMP,
	publicationExpirationDate TIMESTAMP,
	publicationStatus VARCHAR(64),
	publicationName VARCHAR(255),
	publicationId VARCHAR(255),
	publicationDirection VARCHAR(64),
	publicationUuid VARCHAR(255),
	publicationProgrammedFlag VARCHAR(8),
	publicationExpirationFlag VARCHAR(8)
);

CREATE INDEX IF NOT EXISTS R01JRequestCMP_user ON R01JRequestCMP (publicationUser);
CREATE INDEX IF NOT EXISTS R01JRequestCMP_status ON R01JRequestCMP (publicationStatus);
